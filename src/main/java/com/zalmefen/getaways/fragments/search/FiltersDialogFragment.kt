package com.zalmefen.getaways.fragments.search

const val ARG_MIN_PRICE_VALUE = "minValueSelected"

 const val ARG_MAX_PRICE_VALUE = "maxValueSelected"
