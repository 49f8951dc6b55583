/*
 * Holds one paged response: a list of patients with their tests, barcodes and report status, plus
 * the counts and status fields that come with it; the nested Patient class describes each entry of
 * that list.
 */
package com.torleza.picsoleggy.Model

/**
 * The paging fields differ in type, with pageNo as Any and totalPages as a String, so comparing
 * them needs a conversion first.
 */
data class GetCHNModel(
    val RES_ID: String,
    val logcharge: Int,
    val pageNo: Any,
    val patients: ArrayList<Patient>,
    val persentfiveB2b: Int,
    val reportStatus: String,
    val response: String,
    val totalPages: String,
    val totalb2b: Int
) {
    /**
     * A field declared Any takes a non-null value of any type, so reading it as a specific type
     * needs a check or cast.
     */
    data class Patient(
        val B2B: Int,
        val Downloaded: Any,
        val Leggy_id: Any,
        val Ref_By: String,
        val Tests: String,
        val barcode: String,
        val cancel_tests_with_remark: Any,
        val chn_pending: String,
        val chn_test: String,
        val confirm_status: Any,
        val date: String,
        val email: Any,
        val isComplete: Int,
        val isOrder: Any,
        val labcode: String,
        val leadId: Any,
        val name: String,
        val patient_id: String,
        val pdflink: Any,
        val sample_type: Any,
        val scp: Any,
        val sct: Any,
        val status: Any,
        val su_code2: Any,
        val wo_sl_no: Any
    )
}
