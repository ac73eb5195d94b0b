/*
 * Holds compile-time constants: the base share URL, a splash timeout of 1000L, and links to terms,
 * privacy, FAQ, anti-spam, story submission and contact pages.
 */
package com.talvator.utils.contracts

object AppVariables {

    const val SHARE_URL = "https://www.company.example/"
    const val SPLASH_SCREEN_TIME_OUT = 1000L
    const val TERMS = "https://visit.company.example/terms-of-use"
    const val PRIVACY_POLICY = "https://visit.company.example/privacy-policy"
    const val FAQS = "https://visit.company.example/faq"
    const val ANTI_SPAM = "https://visit.company.example/anti-spam"
    const val SHARE_YOUR_STORY = "https://www.company.example/stories/submit-your-story/"
    const val CONTACT_US = "https://www.company.example/contact-us/"
}
