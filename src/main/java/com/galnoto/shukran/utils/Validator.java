/*
 * Static input checks for the sign-in, profile and card forms. Most methods return an int status
 * (VALID, INVALID or EMPTY_FIELD) rather than a boolean, while the is*, getType and text* helpers
 * return booleans or strings. Each check stands alone and keeps no state. The one exception is
 * validateMobileWithCountryCode, which reads the dial code and mobile length from the
 * ConfigurationManager singleton on every call.
 */
package com.galnoto.shukran.utils;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validator {

    public static final String TYPE_EMAIL = "email";
    public static final String TYPE_PHONE = "phone";

    public static final int VALID = 1;
    public static final int INVALID = -1;
    public static final int CARD_NUM_LENGTH = 16;
    public  static final int GIFT_CARD_NUM_LENGTH = 25;
    public static final int EMPTY_FIELD = -2;
    /**
     * MOBILE_LENGTH_ERROR has the same value (-1) as INVALID, so a caller comparing a result
     * against either constant gets the same answer.
     */
    public static final int MOBILE_LENGTH_ERROR = -1;
    public static final int MAXIMUM_NUM_LENGTH = 15;
    public static final int MINIMUM_NUM_LENGTH = 6;
    public static final int INVALID_NAME = -3;



    public static boolean isEmailValid (String email) {
        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Needs at least one digit and nothing else, so an empty string returns false.
     */
    public static boolean isOnlynumbers(String str){
        String expression = "\\d+";
        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * Empty input gives EMPTY_FIELD; otherwise at least 6 characters are needed, so "abc12" gives
     * INVALID and "abc123" gives VALID. The dot does not match line terminators, so a newline
     * anywhere gives INVALID.
     */
    public static int validatePassword(String pswd) {
        boolean pswdPresent = !TextUtils.isEmpty(pswd);
        int pswdStatus = pswdPresent ? VALID : EMPTY_FIELD;
        if (pswdStatus == VALID) {
            if (!Pattern.compile(".{6,}", Pattern.CASE_INSENSITIVE).matcher(pswd).matches()) {
                pswdStatus = INVALID;
            }
        }
        return pswdStatus;
    }

    /**
     * Only all-digit input counts as a phone number. Anything else, including "", is classed as
     * email without its format being checked.
     */
    public static String getType(String input){
        return (isOnlynumbers(input)?TYPE_PHONE:TYPE_EMAIL);
    }

    /**
     * Checks length only, 6 to 15 characters inclusive; the characters are not checked to be
     * digits.
     */
    public static int validateMobile(String phoneNo) {
        String mobileNo = phoneNo;
        boolean mobilePresent = !TextUtils.isEmpty(mobileNo);
        int mobileStatus = mobilePresent ? VALID : EMPTY_FIELD;
        if (mobileStatus == VALID) {
            if (mobileNo.length() > MAXIMUM_NUM_LENGTH || mobileNo.length() < MINIMUM_NUM_LENGTH){
                mobileStatus = INVALID;
            }
        }
        return mobileStatus;
    }

    /**
     * The upper bound grows by the length of the dial code. A 3-character dial code with a
     * configured length of 9 allows up to 12 characters, and the lower bound stays at 6. Input
     * equal to the dial code alone counts as empty. Both failing length branches return the same
     * code.
     */
    public static int validateMobileWithCountryCode(String phoneNo) {
        String mobileNo = phoneNo;
        int length = 0;
        int mobileStatus;
        String dialCode = ConfigurationManager.getInstance().getDialCode();
        if (!TextUtils.isEmpty(dialCode))
            length = dialCode.length();
        int maximumLength = ConfigurationManager.getInstance().getMobileLength() + length;

        if (TextUtils.isEmpty(mobileNo) || mobileNo.contentEquals(dialCode))
            return EMPTY_FIELD;
        if (mobileNo.length() <= maximumLength && mobileNo.length() >= MINIMUM_NUM_LENGTH){
            mobileStatus = VALID;
        } else if (mobileNo.length() > maximumLength) {
            mobileStatus = MOBILE_LENGTH_ERROR;
        } else
            mobileStatus = MOBILE_LENGTH_ERROR;
        return mobileStatus;
    }

    public static int validateUserName(String username){
        return  !TextUtils.isEmpty(username)?VALID:INVALID;
    }

    public static int validateIsPasswordEmpty(String pswd)
    {
        return !TextUtils.isEmpty(pswd)?VALID:EMPTY_FIELD;
    }

    /**
     * A well-formed email is VALID at once. Otherwise the input must be 6 to 15 digits:
     * "0501234567" (10 digits) is VALID and "abc" is INVALID.
     */
    public static int validateEmailOrMobile(String emailOrMobile)
    {
        if(TextUtils.isEmpty(emailOrMobile))
        return EMPTY_FIELD;
        else if( !isEmailValid(emailOrMobile))
        {
            int emailOrMobileLength = emailOrMobile.length();
            if (isOnlynumbers(emailOrMobile)) {
                if(emailOrMobileLength>=MINIMUM_NUM_LENGTH&&emailOrMobileLength<=MAXIMUM_NUM_LENGTH)
                    return VALID;
                else
                    return INVALID;
            }
            else
                return INVALID;
        }
        return VALID;
    }

    /**
     * Checks length only, exactly 25 characters; the content is not checked.
     */
    public static int validateGiftCard(String giftCardNumber) {
        return TextUtils.isEmpty(giftCardNumber)?EMPTY_FIELD:giftCardNumber.length()!=GIFT_CARD_NUM_LENGTH?INVALID:VALID;
    }

    /**
     * Same shape as validateGiftCard, but needs exactly 16 characters.
     */
    public static int validateCard(String giftCardNumber){
        return TextUtils.isEmpty(giftCardNumber)?EMPTY_FIELD:(giftCardNumber.length()!=CARD_NUM_LENGTH)?INVALID:VALID;
    }

    public static int validateInvoiceNumber(String invoiceNumber){
        return !TextUtils.isEmpty(invoiceNumber)? VALID:EMPTY_FIELD;
    }

    public static int validateDate(String date){
        return TextUtils.isEmpty(date)?EMPTY_FIELD:VALID;
    }

    /**
     * Needs exactly 4 characters; the content is not checked.
     */
    public static int validateGiftCardPin(String pinNumber){
        return TextUtils.isEmpty(pinNumber)?EMPTY_FIELD:pinNumber.length()!=4?INVALID:VALID;
    }

    /**
     * Unlike the string checks, a missing date gives INVALID, not EMPTY_FIELD.
     */
    public static int validateDob(Calendar dob){
        return dob!=null?VALID:INVALID;
    }

    public static boolean isNullOrEmptyList(List list){
        return list == null || list.isEmpty();
    }

    public static boolean textIsEmpty(String text)
    {
        return TextUtils.isEmpty(text);
    }
}
