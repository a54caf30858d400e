/*
 * Holds one offer entry that Gson builds from JSON, with each property bound to its snake_case key
 * through @SerializedName. Every constructor parameter has a default, so Kotlin also emits a
 * no-argument constructor. When Gson uses that constructor, any key missing from the JSON keeps
 * its default: null for most fields, false for isFamilyOffer and 0 for isBirthdayOffer.
 */
package com.zalmefen.getaways.models.enthoteldetail

import com.google.gson.annotations.SerializedName

/**
 * isBirthdayOffer is an Int flag, not a Boolean, so callers must compare it with a number. Only
 * redeemability is a var, so it can change after parsing. Because the generated equals and
 * hashCode include it, changing it alters the hash of any instance already stored in a hashed
 * collection. The list types allow null elements, so JSON nulls inside arrays stay as entries.
 * savingsEstimate is a Double, while the other savings fields are Int, and Gson rejects a
 * fractional value such as 12.5 for an Int field.
 */
data class OffersToDisplayItem(

	@SerializedName("voucher_restrictions")
	val voucherRestrictions: String? = null,

	@SerializedName("sub_detail_label")
	val subDetailLabel: String? = null,

	@SerializedName("is_pinged")
	val isPinged: Boolean? = null,

	@SerializedName("outlet_merlin_urls")
	val outletMerlinUrls: List<Any?>? = null,

	@SerializedName("validity_date")
	val validityDate: String? = null,

	@SerializedName("is_family_offer")
	val isFamilyOffer: Boolean = false,

	@SerializedName("expiration_date")
	val expirationDate: String? = null,

	@SerializedName("voucher_restriction2")
	val voucherRestriction2: Int? = null,

	@SerializedName("savings_estimate_local_currency")
	val savingsEstimateLocalCurrency: Int? = null,

	@SerializedName("voucher_restriction1")
	val voucherRestriction1: Int? = null,

	@SerializedName("valid_from_date")
	val validFromDate: String? = null,

	@SerializedName("is_show_smiles")
	val isShowSmiles: Boolean? = null,

	@SerializedName("is_birthday_offer")
	val isBirthdayOffer: Int = 0,

	@SerializedName("product_sku")
	val productSku: String? = null,

	@SerializedName("additional_details")
	val additionalDetails: List<AdditionalDetailsItem?>? = null,

	@SerializedName("voucher_details")
	val voucherDetails: List<VoucherDetailsItem?>? = null,

	@SerializedName("family_identifier")
	val familyIdentifier: String? = null,

	@SerializedName("details")
	val details: String? = null,

	@SerializedName("category_color")
	val categoryColor: String? = null,

	@SerializedName("offer_detail")
	val offerDetail: String? = null,

	@SerializedName("sort_order")
	val sortOrder: Int? = null,

	@SerializedName("redeemability")
	var redeemability: Int? = null,

	@SerializedName("savings_estimate")
	val savingsEstimate: Double? = null,

	@SerializedName("categories_analytics")
	val categoriesAnalytics: String? = null,

	@SerializedName("is_topup_offer_allowed")
	val isTopupOfferAllowed: Boolean? = null,

	@SerializedName("smiles_burn_value")
	val smilesBurnValue: String? = null,

	@SerializedName("smiles_earn_value")
	val smilesEarnValue: String? = null,

	@SerializedName("is_merlin_offer")
	val isMerlinOffer: Boolean? = null,

	@SerializedName("message")
	val message: String? = null,

	@SerializedName("voucher_rules_of_use")
	val voucherRulesOfUse: List<String?>? = null,

	@SerializedName("offer_id")
	val offerId: Int? = null,

	@SerializedName("offer_sequence")
	val offerSequence: Int? = null,

	@SerializedName("is_pingable")
	val isPingable: Boolean? = null,

	@SerializedName("hhs")
	val hhs: String? = null,

	@SerializedName("offer_pay_back_app_action_id")
	val offerPayBackAppActionId: Int? = null,

	@SerializedName("outlet_ids")
	val outletIds: List<Long?>? = null,

	@SerializedName("voucher_type")
	val voucherType: Int? = null,

	@SerializedName("savings_estimate_aed")
	val savingsEstimateAed: Int? = null,

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("voucher_type_image")
	val voucherTypeImage: String? = null,

	@SerializedName("is_cheers")
	val isCheers: Boolean? = null,

	@SerializedName("merlin_title")
	val merlinTitle: String? = null,

	@SerializedName("conditions")
	val conditions: List<String?>? = null,

	@SerializedName("category")
	val category: String? = null,

	@SerializedName("dcp_license")
	val dcpLicense: String? = null
)
