/*
 * Empty base type that request bodies such as VerifyEmailModel extend.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.requestmodel;

public class BaseRequestModel {
}
