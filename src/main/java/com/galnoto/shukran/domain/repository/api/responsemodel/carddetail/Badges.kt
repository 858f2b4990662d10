/*
 * Holds one badge url, starting as an empty string, not null.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.carddetail

class Badges {
   var url:String = ""
}
