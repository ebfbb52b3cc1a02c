package com.galtavia.models

class Banner(val image: String?, val title: String?, val description: String?, val link: String?, val partnerId: Int)

/** The banners of one place of the app. */
class Banners(val location: String?, val banners: ArrayList<Banner>)
