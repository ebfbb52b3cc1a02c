package com.galtavia.models

/** A code the server gave for a scanned promotion. */
class ScanResult(
    val qrCode: String?,
    val displayCode: String?,
    val partner_id: Int,
    val partner_name: String?,
    val promotion_id: Int?,
    val promotion_title: String?,
    val promotion_date_end: String?
)
