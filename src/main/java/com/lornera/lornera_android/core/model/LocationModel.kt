/*
 * Models a location tree node read by Gson, with a parent link and content-based equality.
 * setupMyLocationsForm turns a parentless node into a '전체' entry under a synthetic copy of itself,
 * while setupNormalLocationsForm prepends a '전체' entry to the children and points every child back
 * here.
 */
package com.lornera.lornera_android.core.model

import com.lornera.lornera_android.utils.DateUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LocationModel(
    @SerializedName("idx") val idx: Int,
    @SerializedName("pidx") var pidx: Int,
    @SerializedName("name") var name: String,
    @SerializedName("ts") val ts: String,
    @SerializedName("children") var children: Array<LocationModel>?
) : Serializable {

    /**
     * Kept out of equals, hashCode and toString, because once children point back to this node,
     * comparing it would recurse around the cycle.
     */
    @SerializedName("parent")
    var parentsInfo: LocationModel? = null

    // When set, the '전체' entry built in setupNormalLocationsForm carries the given parents as its children
    var allParentsLocations = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocationModel

        if (idx != other.idx) return false
        if (pidx != other.pidx) return false
        if (name != other.name) return false
        if (ts != other.ts) return false
        // Compares element by element through each child's equals, and two null arrays match.
        if (!children.contentEquals(other.children)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = idx
        result = 31 * result + pidx
        result = 31 * result + name.hashCode()
        result = 31 * result + ts.hashCode()
        result = 31 * result + children.contentHashCode()
        return result
    }

    /**
     * Example: idx 5 named Seoul with no parent gets pidx 5, a parent copy (5, 5, Seoul, now) and
     * the name '전체'. A second call only resyncs pidx.
     */
    fun setupMyLocationsForm() {
        if (parentsInfo != null) {
            pidx = parentsInfo!!.idx
        } else {
            pidx = idx
            parentsInfo = LocationModel(
                idx, idx, name,
                DateUtils.getDateWithFormat(
                    System.currentTimeMillis(),
                    "yyyy-MM-dd HH:mm:ss"
                ), null
            )
            // Renamed last so the parent copy keeps the original name.
            name = "전체"
        }
    }

    fun setupNormalLocationsForm(tempParents: Array<LocationModel>) {
        // '전체' 을 했을 때 정보 설정
        val tempList: ArrayList<LocationModel> = arrayListOf()
        if (!children.isNullOrEmpty()) tempList.addAll(children!!)
        val model = LocationModel(
            idx, idx, "전체",
            DateUtils.getDateWithFormat(
                System.currentTimeMillis(),
                "yyyy-MM-dd HH:mm:ss"
            ), null
        )
        if (allParentsLocations) {
            model.allParentsLocations = true
            model.children = tempParents
        }
        tempList.add(0, model)

        // Includes the new entry, so it also reports this node as its parent.
        for (i in tempList.indices) tempList[i].parentsInfo = this

        this.children = tempList.toTypedArray()
    }

    override fun toString(): String {
        return "LocationModel(idx=$idx, pidx=$pidx, name=$name, ts=$ts, children=${children?.contentToString()})"
    }
}
