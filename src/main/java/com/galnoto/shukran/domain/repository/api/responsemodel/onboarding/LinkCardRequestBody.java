package com.galnoto.shukran.domain.repository.api.responsemodel.onboarding;

/**
 * Link-card body (no caller builds one).
 */
public class LinkCardRequestBody {
}
