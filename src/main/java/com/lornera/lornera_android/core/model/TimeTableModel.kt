/*
 * Holds one weekly time slot decoded from JSON and writes its three fields through its own Java
 * serialization hooks.
 */
package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

data class TimeTableModel(
    @SerializedName("start_time") var startTime: String,
    @SerializedName("end_time") var endTime: String,
    @SerializedName("day_of_week") var dayOfWeek: Int
) : Serializable {
    /**
     * Java serialization calls this private hook in place of default field writing, so readObject
     * must read the same values in this order.
     */
    private fun writeObject(out: ObjectOutputStream) {
        out.writeUTF(startTime)
        out.writeUTF(endTime)
        out.writeInt(dayOfWeek)
    }

    /**
     * The fields are var so this hook can assign them. Each string is limited to 65535 encoded
     * bytes by writeUTF and readUTF.
     */
    private fun readObject(input: ObjectInputStream) {
        startTime = input.readUTF()!!
        endTime = input.readUTF()!!
        dayOfWeek = input.readInt()
    }
}
