// Stand-in for the CMBC PassGuard secure password field (not served here). It is a plain EditText:
// the typed characters are its text (shown masked while setEncrypt(true)); the system keyboard
// stands in for the secure keyboard. There is no real cryptography. The outputs are derived from
// the typed characters in this documented way:
//   getOutput1(): Base64 (NO_WRAP) of the UTF-8 bytes of the typed text, each byte XOR-ed with the
//                 cipher key's UTF-8 bytes in turn (key repeated); with no cipher key set, plain
//                 Base64 of the typed text. Empty input gives "".
//   getOutput2(): lower-case hex MD5 of the typed text (a fingerprint, e.g. to compare entries).
//   getOutput3(): the number of typed characters.
// setInputRegex filters each typed character, setMaxLength caps the length, and checkMatch tests
// the whole entry against setMatchRegex (no regex = any entry matches).
package cn.cmbc.passguard;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cfca.mobile.sipcryptor.CodeException;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class PassGuardEdit extends EditText {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private String cipherKey;
    private Pattern inputPattern;
    private Pattern matchPattern;
    private int maxLength = -1;
    private boolean encrypt;
    private boolean showPassword;
    private boolean watchOutside;
    private boolean symbolKeyboardDisplay = true;
    private boolean buttonPress;
    private boolean numberPad;
    private int publicKeyType;
    private String publicKey;
    private String signature;
    private boolean keyboardInitialised;
    private boolean keyboardShowing;

    public PassGuardEdit(Context context) {
        super(context);
    }

    public PassGuardEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PassGuardEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // ---- configuration ----

    public void setCipherKey(String cipherKey) {
        this.cipherKey = cipherKey;
    }

    public String getCipherKey() {
        return cipherKey;
    }

    /** Each typed character must match this regex, or it is dropped. */
    public void setInputRegex(String regex) {
        inputPattern = regex == null || regex.isEmpty() ? null : Pattern.compile(regex);
        applyFilters();
    }

    /** The regex checkMatch tests the whole entry against. */
    public void setMatchRegex(String regex) {
        matchPattern = regex == null || regex.isEmpty() ? null : Pattern.compile(regex);
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        applyFilters();
    }

    /** true: the typed characters are shown masked. */
    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
        setTransformationMethod(encrypt ? PasswordTransformationMethod.getInstance() : null);
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public void setShowPassword(boolean showPassword) {
        this.showPassword = showPassword;
    }

    public void setWatchOutside(boolean watchOutside) {
        this.watchOutside = watchOutside;
    }

    public void setSymbolKeyboardDisplay(boolean display) {
        this.symbolKeyboardDisplay = display;
    }

    public void setButtonPress(boolean buttonPress) {
        this.buttonPress = buttonPress;
    }

    /** true: a digits-only keyboard. */
    public void useNumberPad(boolean numberPad) {
        this.numberPad = numberPad;
        setInputType(numberPad
                ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        if (encrypt) {
            setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /** Kept only; no signature check is made here. */
    public void setPublicKey(int type, String publicKey, String signature) {
        this.publicKeyType = type;
        this.publicKey = publicKey;
        this.signature = signature;
    }

    public String getPublicKey() {
        return publicKey;
    }

    // ---- keyboard ----

    public void initPassGuardKeyBoard() {
        keyboardInitialised = true;
    }

    public boolean isKeyBoardShowing() {
        return keyboardShowing;
    }

    /** Focuses the field and asks for the system keyboard. */
    public void StartPassGuardKeyBoard() {
        keyboardShowing = true;
        setFocusableInTouchMode(true);
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void StopPassGuardKeyBoard() {
        keyboardShowing = false;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    // ---- input and outputs ----

    /** Erases what was typed. */
    public void clear() {
        setText("");
    }

    private String typed() {
        CharSequence t = getText();
        return t == null ? "" : t.toString();
    }

    /** See the file header: the typed text XOR the cipher key, Base64. */
    public String getOutput1() {
        byte[] data = typed().getBytes(UTF8);
        if (data.length == 0) {
            return "";
        }
        if (cipherKey != null && !cipherKey.isEmpty()) {
            byte[] key = cipherKey.getBytes(UTF8);
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) (data[i] ^ key[i % key.length]);
            }
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** Lower-case hex MD5 of the typed text. */
    public String getOutput2() {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(typed().getBytes(UTF8));
            StringBuilder sb = new StringBuilder(d.length * 2);
            for (byte b : d) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The number of typed characters. */
    public int getOutput3() {
        return typed().length();
    }

    /** Whether the whole entry matches the match regex. */
    public boolean checkMatch() {
        return matchPattern == null || matchPattern.matcher(typed()).matches();
    }

    /** Whether this entry equals the other field's entry. */
    public boolean inputEqualsWith(PassGuardEdit other) throws CodeException {
        if (other == null) {
            throw new CodeException("no field to compare with");
        }
        return typed().equals(other.typed());
    }

    private void applyFilters() {
        List<InputFilter> filters = new ArrayList<InputFilter>();
        if (inputPattern != null) {
            final Pattern p = inputPattern;
            filters.add(new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    StringBuilder kept = new StringBuilder();
                    boolean changed = false;
                    for (int i = start; i < end; i++) {
                        char c = source.charAt(i);
                        if (p.matcher(String.valueOf(c)).matches()) {
                            kept.append(c);
                        } else {
                            changed = true;
                        }
                    }
                    return changed ? kept.toString() : null;
                }
            });
        }
        if (maxLength >= 0) {
            filters.add(new InputFilter.LengthFilter(maxLength));
        }
        setFilters(filters.toArray(new InputFilter[0]));
    }
}
