/*
 * Builds messages by putting arguments in place of %s placeholders, tolerating null arguments and
 * toString failures. formatMessage first turns every argument into text with lenientToString, then
 * fills placeholders from left to right. Extra arguments go into a bracketed tail, and
 * placeholders left over stay as a literal %s.
 */
package location;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class MessageFormatter {

    public static String formatMessage(String str, Object... objArr) {
        for (int i = 0; i < objArr.length; i++) {
            // The caller's array is overwritten in place with the text forms.
            objArr[i] = lenientToString(objArr[i]);
        }
        // The capacity is a guess of 16 characters per argument on top of the template length.
        StringBuilder sb = new StringBuilder(str.length() + (16 * objArr.length));
        int length2 = 0;
        int i3 = 0;
        while (i3 < objArr.length) {
            // Matching stops when placeholders run out; for example, formatMessage("a %s b %s", 1)
            // gives "a 1 b %s".
            int indexOf = str.indexOf("%s", length2);
            if (indexOf == -1) {
                break;
            }
            sb.append(str, length2, indexOf);
            sb.append(objArr[i3]);
            // Skips the two characters of the placeholder.
            length2 = indexOf + 2;
            i3++;
        }
        // Appends the template text after the last placeholder used.
        sb.append(str, length2, str.length());
        // Arguments without a placeholder are appended in brackets
        if (i3 < objArr.length) {
            // For example, formatMessage("x=%s", 1, 2) gives "x=1 [2]".
            sb.append(" [");
            sb.append(objArr[i3]);
            for (int i4 = i3 + 1; i4 < objArr.length; i4++) {
                sb.append(", ");
                sb.append(objArr[i4]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    private static String lenientToString(Object obj) {
        // A null argument becomes the text "null" without calling anything.
        if (obj == null) {
            return "null";
        }
        String text;
        try {
            // Only Exception is caught. The failure is logged at WARNING with the class name and
            // identity hash, and the text becomes "<Name@hash threw ExceptionClass>".
            text = obj.toString();
        } catch (Exception e) {
            String hexString = Integer.toHexString(System.identityHashCode(obj));
            Logger logger = Logger.getLogger("com.google.common.base.Strings");
            Level level = Level.WARNING;
            String name = obj.getClass().getName();
            StringBuilder sb = new StringBuilder(name.length() + 1 + String.valueOf(hexString).length());
            sb.append(name);
            sb.append("@");
            sb.append(hexString);
            String objectId = sb.toString();
            StringBuilder sb3 = new StringBuilder(String.valueOf(objectId).length() + 32);
            sb3.append("Exception during lenientFormat for ");
            sb3.append(objectId);
            logger.logp(level, "com.google.common.base.Strings", "lenientToString", sb3.toString(), (Throwable)e);
            String name2 = e.getClass().getName();
            StringBuilder sb4 = new StringBuilder(objectId.length() + 9 + name2.length());
            sb4.append("<");
            sb4.append(objectId);
            sb4.append(" threw ");
            sb4.append(name2);
            sb4.append(">");
            text = sb4.toString();
        }
        return text;
    }

}
