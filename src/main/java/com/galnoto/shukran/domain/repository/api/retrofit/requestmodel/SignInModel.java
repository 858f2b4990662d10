package com.galnoto.shukran.domain.repository.api.retrofit.requestmodel;

/**
 * Password sign-in body (no caller builds one).
 */
public class SignInModel extends BaseRequestModel {
}
