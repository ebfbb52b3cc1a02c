/*
 * History rows, and one page of them with its Pagination, as the history calls return them.
 */
package com.galtavia.models

class History(val partner_name: String?, val promotion_title: String?, val promotion_discount: Int, val time: String)

class HistoryBody(val history: ArrayList<History>?, val pagination: Pagination?)
