/*
 * Content pages keyed by slug, and cities by id, as the store endpoints return them.
 */
package com.galtavia.models

class Page(val pages_slug: String?, val pages_titre: String?, val pages_content: String?)

class City(val city_id: Int, val city_name: String)
