/*
 * Declares a final class with no fields, methods or behaviour.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.accounts;

public final class AccountsEmptyMarkerB {
}
