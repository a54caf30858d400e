package com.zalmefen.getaways.fragments.hotellisting

const val ARG_HOTEL_ATTRIBUTES = "hotelAttributesFilters"
