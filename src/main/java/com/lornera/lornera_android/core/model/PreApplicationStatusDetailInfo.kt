/*
 * Gson-mapped snapshot of one person's pre-application, holding its category codes, expected usage
 * figures, submitted documents, requested timetable and current status. Each entry in docs is a
 * DocInfo, which works out its own file kind from the attached file response. findDocs is the
 * lookup over that list.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PreApplicationStatusDetailInfo(
    // 개인 신청 정보
    @SerializedName("idx")
    val idx: Int,

    @SerializedName("category")
    val category: Int,

    @SerializedName("sub_category")
    val subCategory: Int,

    @SerializedName("expected_usage_month")
    val expectedUsageMonth: Int,

    @SerializedName("total_expected_usage_time")
    val totalExpectedUsageTime: Int,

    // 현재 서류 등록 상태
    @SerializedName("docs_submitted")
    val docs: Array<DocInfo>?,

    // 현재 신청 정보
    @SerializedName("timetable")
    val timetable: Array<PreApplicationRequestBody.TimeTable>?,

    // 현재 접수 상태
    @SerializedName("status")
    val status: Int
) : Serializable {
    /**
     * One document slot. docsSubmittedIdx and status are nullable, so a slot can be listed without
     * holding a submitted entry.
     */
    data class DocInfo(
            @SerializedName("docs_submitted_idx")
            val docsSubmittedIdx: String?,

            @SerializedName("docs_idx")
            val docsIdx: Int,

            @SerializedName("docs_name")
            val docsName: String,

            @SerializedName("is_required")
            val isRequired: Int,

            // 서류 타입
            @SerializedName("subject")
            val subject: Int,

            @SerializedName("work_type")
            val workType: Int,

            @SerializedName("sub_category")
            val subCategory: Int,

            // 서류 등록 상태
            @SerializedName("status")
            val status: Int?,

            @SerializedName("url")
            val url: FileResponseModel?,

            @SerializedName("reasons_for_rejection")
            val reasonsForRejection: String?,

            @SerializedName("original_file_name")
            val originalFileName: String
    ) : Serializable {
        /**
         * Reduces the file's content type to one of two buckets, with an empty string when nothing
         * is known.
         */
        val mimeType: String
            get() {
                // Returns an empty string when url, its header or the content type is null.
                val mime = url?.header?.contentType ?: return ""

                // The check is case-sensitive: "application/pdf" gives "pdf", while "image/png" or
                // any other type gives "image".
                return if (mime.contains("pdf")) "pdf" else "image"
            }
    }

    /**
     * 특정 서류 조회
     */
    fun findDocs(subject: Int, workType: Int, vararg docIdxes: Int) : List<DocInfo> {
        // A null docs array yields an empty list rather than null.
        return if (this.docs != null) {
            // Keeps only slots whose status is set. For example, findDocs(1, 2, 5, 7) keeps
            // documents with subject 1, workType 2 and docsIdx 5 or 7. With no docIdxes given,
            // nothing matches.
            this.docs.filter { it.subject == subject && it.workType == workType && it.docsIdx in docIdxes && it.status != null }
        } else {
            emptyList()
        }
    }
}
