package com.galnoto.shukran.domain.repository.api.responsemodel.onboarding

import od.JsonField

data class CallUsResponse(@JsonField("phone") val phone: String?)
