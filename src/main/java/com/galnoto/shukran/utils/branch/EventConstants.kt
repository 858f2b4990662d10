/*
 * Holds the Branch event names and custom property keys that BranchUtil uses. GUEST_USER is the
 * membership value sent while no member ID is set.
 */
package com.galnoto.shukran.utils.branch

const val BRAND_NAME = "Brand"
const val COUPON = "Coupon"
const val ARTICLES = "Articles"
const val EVENTS = "Events"
const val OFFERS = "Offers"
const val BRANDS_LIST = "BrandsList"

const val MEMBERSHIP_NO = "MembershipNo"
const val CONTENT = "Content"
const val CONTENT_ID = "Content_Id"
const val CONTENT_TYPE = "Content_Type"
const val PERCENTAGE_DISCOUNT = "PercentageDiscount"
const val GUEST_USER = "GUEST USER"
const val CATEGORY = "Category"
const val LOGIN = "Login"
const val STORE_LOCATOR = "StoreLocator"
const val STORE_ID = "StoreId"
