/*
 * Holds an academic record and passes it through Android Parcels, with the private constructor
 * reading fields positionally in exactly the order writeToParcel writes them. Computed properties
 * turn the raw values into display text: GPA with two decimals, SAT and ACT without a trailing
 * ".0", and the AP and honors lists joined by commas. academicsEntered counts how many scores are
 * present.
 */
package com.obdevex.mpscoreboard.model.athletedetail

import android.os.Parcel
import android.os.Parcelable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

data class Academics(
        val highSchoolGpa: Double?,
        val satScore: Float?,
        val actScore: Float?,
        val apClasses: List<Classes>?,
        val careerId: String,
        val honorClasses: List<Classes>?
) : Parcelable {

    class Creator : Parcelable.Creator<Academics> {
        override fun createFromParcel(source: Parcel) = Academics(source)
        override fun newArray(size: Int): Array<Academics?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Academics> = Creator()
    }

    // Nullable fields are preceded by a presence flag; lists are written as size followed by each element
    private constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else source.readDouble(),
            if (source.readInt() == 0) null else source.readFloat(),
            if (source.readInt() == 0) null else source.readFloat(),
            if (source.readInt() == 0) null else {
                // Each element is read back by Classes.CREATOR, matching the per-element writes. A
                // flag of 1 with size 0 yields an empty list, not null.
                val size = source.readInt()
                ArrayList<Classes>(size).apply { repeat(size) { add(Classes.CREATOR.createFromParcel(source)) } }
            },
            source.readString()!!,
            if (source.readInt() == 0) null else {
                // honorClasses comes last, after careerId, because writeToParcel writes it there.
                // Moving either side misaligns every later read.
                val size = source.readInt()
                ArrayList<Classes>(size).apply { repeat(size) { add(Classes.CREATOR.createFromParcel(source)) } }
            }
    )

    val GPA: String get() {
        // A missing GPA becomes an empty string, as missing SAT and ACT scores do below.
        return if (highSchoolGpa == null) {
            ""
        } else {
            // Always two decimals with at least one integer digit: 3.5 becomes "3.50", 0.456
            // becomes "0.46". The point is kept in every locale, as the edit sheet reads it back.
            val number = DecimalFormat("#0.00", DecimalFormatSymbols(Locale.US))
            "" + number.format(highSchoolGpa)
        }
    }

    val SAT: String get() {
        return if (satScore == null) {
            ""
        } else {
            // Float text for 1200f is "1200.0", so the suffix is trimmed to show "1200", while
            // 31.5 stays "31.5".
            var sat = "" + satScore
            if (sat.endsWith(".0")) {
                sat = sat.replace(".0", "")
            }
            sat
        }
    }

    val ACT: String get() {
        return if (actScore == null) {
            ""
        } else {
            // Same trimming as SAT: 36f shows as "36".
            var act = "" + actScore
            if (act.endsWith(".0")) {
                act = act.replace(".0", "")
            }
            act
        }
    }

    val academicsEntered: Int get() {
        // Only GPA, SAT and ACT count, not the class lists, so the result ranges from 0 to 3.
        var academics = 0
        if (actScore != null) {
            academics++
        }
        if (highSchoolGpa != null) {
            academics++
        }
        if (satScore != null) {
            academics++
        }
        return academics
    }

    // Named apart from apClasses, whose getter already has the JVM name getApClasses.
    val apClassesText: String get() {
        // classesStr is blank until the first name is added, so commas fall only between names:
        // [A, B] gives "A, B". A null or empty list gives "".
        var classesStr = ""
        if (apClasses != null) {
            apClasses.forEach { classes ->
                if (classesStr.isNotBlank()) classesStr += ", "
                classesStr += classes.className
            }
        }
        return classesStr
    }

    val honorClassesText: String get() {
        var classesStr = ""
        if (honorClasses != null) {
            honorClasses.forEach { classes ->
                if (classesStr.isNotBlank()) classesStr += ", "
                classesStr += classes.className
            }
        }
        return classesStr
    }

    /**
     * 0 means no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order here must stay GPA, SAT, ACT, AP list, careerId, honors list, because reads
        // carry no field tags.
        if(highSchoolGpa == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(highSchoolGpa)
        }
        if(satScore == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeFloat(satScore)
        }
        if(actScore == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeFloat(actScore)
        }
        if(apClasses == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(apClasses.size)
            // Each element writes itself inline, and the size written just before tells the reader
            // how many to read back.
            apClasses.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(careerId)
        if(honorClasses == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(honorClasses.size)
            honorClasses.forEach { it.writeToParcel(dest, flags) }
        }
    }
}
