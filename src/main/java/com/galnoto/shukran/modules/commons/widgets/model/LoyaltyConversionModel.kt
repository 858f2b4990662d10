/*
 * Adds no fields of its own; it only gives CommonData a distinct type for conversion data.
 */
package com.galnoto.shukran.modules.commons.widgets.model

import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData

class LoyaltyConversionModel : CommonData()
