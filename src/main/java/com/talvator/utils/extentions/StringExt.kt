/*
 * String helpers for list section headers, regex checks of email and Australian phone input,
 * length rules for names and passwords, date and time reformatting through pairs of
 * SimpleDateFormat patterns, and zero padding. Each function works only on its receiver and
 * arguments, so they can be called in any order.
 */
package com.talvator.utils.extentions

import android.net.Uri
import com.talvator.R
import java.text.SimpleDateFormat
import java.util.regex.Pattern

fun String.getSectionHeader(): Char {
    // Throws on an empty string; "apple" gives 'A', while "7up" gives '#', as does "éclair",
    // because its uppercased first letter falls outside A-Z.
    val initial = this[0].uppercaseChar()
    return if (Pattern.compile("[^A-Za-z]").matcher(initial.toString()).find())
        '#'
    else
        initial

}

fun String.isValidEmail(): Boolean {
    val emailRegex =
        "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z][a-zA-Z\\-]{0,25})+"
    val pattern = Pattern.compile(emailRegex)
    val matcher = pattern.matcher(this)
    return matcher.matches()
}

fun String.isValidPhone(): Boolean {
    // Australian phone number, optionally prefixed with +61
    val phoneRegex =
        "^(?:\\+?(61))? ?(?:\\((?=.*\\)))?(0?[2-57-8])\\)? ?(\\d\\d(?:[- ](?=\\d{3})|(?!\\d\\d[- ]?\\d[- ]))\\d\\d[- ]?\\d[- ]?\\d{3})$"
    val pattern = Pattern.compile(phoneRegex)
    val matcher = pattern.matcher(this)
    return matcher.matches()
}

fun String.isValidPassword(): Boolean {
    return this.length >= 6
}

fun String.isTextEmpty(): Boolean {
    // Whitespace-only input such as "   " counts as empty.
    return this.trim().isEmpty()
}

fun String.isEmailAlreadyUsed(): Boolean {
    return this == "taken@mail.example"
}

fun String.isNameValid(): Boolean {
    return this.length < 100
}

fun String.isFirstNameValid(): Boolean {
    return this.length > 2
}

fun String.convertDate(): String {
    val dt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    // parse throws ParseException when the text does not fit the input pattern; the output keeps
    // only month, day and year.
    return SimpleDateFormat("MMM dd yyyy").format(dt.parse(this))
}

fun String.convert12To24(): String {
    val dt = SimpleDateFormat("hh:mm")
    return SimpleDateFormat("HH:mm").format(dt.parse(this))
}

fun String.convert24To12(): String {
    val dt = SimpleDateFormat("HH:mm")
    return SimpleDateFormat("hh:mm").format(dt.parse(this))
}

fun String.getUrlForResource(resourceId: Int): String {
    return Uri.parse("android.resource://${R::class.java.`package`!!.name}/$resourceId").toString()
}

fun String.addZero(): String {
    // toInt throws NumberFormatException on non-numeric text; "7" becomes "07", and "12" is
    // returned unchanged.
    if (this.toInt() < 10) {
        return "0$this"
    } else {
        return this
    }
}
