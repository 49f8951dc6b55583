/*
 * Carries a response string and a list of question-answer pairs.
 */
package com.torleza.picsoleggy.Model

import java.util.ArrayList

data class FAQModel(
    val RESPONSE: String,
    val promoterFaqList: ArrayList<PromoterFaq>
) {
    data class PromoterFaq(
        val Answers: String,
        val Questions: String
    )
}
