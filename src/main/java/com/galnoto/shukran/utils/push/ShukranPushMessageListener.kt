/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.galnoto.shukran.utils.push

class ShukranPushMessageListener
