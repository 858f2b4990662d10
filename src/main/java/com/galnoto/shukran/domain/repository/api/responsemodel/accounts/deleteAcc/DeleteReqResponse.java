package com.galnoto.shukran.domain.repository.api.responsemodel.accounts.deleteAcc;

/**
 * "data" of the delete-account answer (no member is read by the app).
 */
public class DeleteReqResponse {
}
