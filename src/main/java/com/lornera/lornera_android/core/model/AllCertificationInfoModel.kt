/*
 * Gson-mapped certification summary holding two contract figures as doubles and three nullable
 * certificate records: education, crime and health.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

data class AllCertificationInfoModel(
    @SerializedName("long_contract")
    val longContract: Double,

    @SerializedName("short_contract")
    val shortContract: Double,

    @SerializedName("edu_cert_info")
    val eduCertInfo: EducationModel?,

    @SerializedName("crime_cert_info")
    val crimeCertInfo: CrimeCertificateModel?,

    @SerializedName("health_cert_info")
    val healthCertInfoModel: HealthCertificateModel?
)
