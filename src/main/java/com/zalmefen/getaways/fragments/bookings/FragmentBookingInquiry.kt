package com.zalmefen.getaways.fragments.bookings

const val ARG_MERCHANT_DETAILS = "merchant_details"
