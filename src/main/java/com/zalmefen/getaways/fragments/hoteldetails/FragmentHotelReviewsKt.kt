@file:JvmName("FragmentHotelReviewsKt")

package com.zalmefen.getaways.fragments.hoteldetails

const val PARAM_HOTEL_REVIEWS = "hotel_reviews"
