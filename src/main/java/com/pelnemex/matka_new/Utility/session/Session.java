/*
 * Stores login details, the market choice and other settings as strings in one private
 * SharedPreferences file, with a getter and setter for each key. The constructor opens the file
 * and keeps a single Editor that every setter reuses. Each setter puts its value and then calls
 * commit, which writes synchronously before returning, so the new value is readable through any
 * Session instance right after the call. Getters return null for an unset key; the exceptions are
 * isFirstTimeLaunch, which defaults to true, and getThemeId, which defaults to 0.
 */
package com.pelnemex.matka_new.Utility.session;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class Session {
    /**
     * Renaming the file, or changing any key string below such as "uname", makes the values stored
     * under the old name unreachable.
     */
    private static final String PREF_NAME = "NtwSoftwares";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private static final String Password = "Password";
    private static final String FirstName = "FirstName";
    private static final String UserId = "UserId";
    private static final String UserImage = "UserImage";
    private static final String EditUserImagePath = "EditUserImagePath";
    private static final String CurrentLocation = "CurrentLocation";
    private static final String LoginStatus = "Loginstatus";
    private static final String Gender = "Gender";
    private static final String USERNAME = "uname";
    private static final String MARKET_NAME = "Mname";
    private static final String MARKET_ID = "Mid";
    private static final String AUTH = "auth";
    private static final String batMaxNum = "max";
    private static final String pin = "pin";
    private static final String MOB = "mob";
    private static final String BETTYPE = "bettype";
    private static final String URL = "url";
    SharedPreferences.Editor editor;
    SharedPreferences pref;
    Context _context;
    /**
     * The value 0 equals Context.MODE_PRIVATE, so the file is readable only by this app.
     */
    int PRIVATE_MODE = 0;

    /**
     * The Editor is opened here without a commit, and the lint suppression covers that; each
     * setter commits its own change later.
     */
    @SuppressLint("CommitPrefEdits")
    public Session(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        editor.commit();
    }

    /**
     * Returns true on a fresh install and keeps doing so until setFirstTimeLaunch(false) has been
     * committed.
     */
    public boolean isFirstTimeLaunch() {
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    /**
     * On Android, putting null removes the key, so the getters afterwards fall back to their
     * defaults. Only twelve keys are cleared. Username, market name and id, auth, the edit-image
     * path and the first-launch flag survive, so getAuth() still returns the last stored value
     * after a reset.
     */
    public void resetData() {
        editor.putString(UserId, null);
        editor.putString(FirstName, null);
        editor.putString(UserImage, null);
        editor.putString(CurrentLocation, null);
        editor.putString(Gender, null);
        editor.putString(Password, null);
        editor.putString(LoginStatus, null);
        editor.putString(pin, null);
        editor.putString(batMaxNum, null);
        editor.putString(URL, null);
        editor.putString(MOB, null);
        editor.putString(BETTYPE, null);

        // A single commit applies all twelve removals together.
        editor.commit();
    }

    public String getUserId() {
        return pref.getString(UserId, null);
    }

    /**
     * Reads the int key "themeid", which no setter in this class writes, so it returns 0 unless
     * that key was stored some other way.
     */
    public int getThemeId() {
        return pref.getInt("themeid", 0);
    }

    public String getFirstName() {
        return pref.getString(FirstName, null);
    }

    public String getLoginStatus() {
        return pref.getString(LoginStatus, null);
    }

    public String getUserImage() {
        return pref.getString(UserImage, null);
    }

    public String getCurrentLocation() {
        return pref.getString(CurrentLocation, null);
    }

    public String getUserName() {
        return pref.getString(USERNAME, null);
    }

    public String getGender() {
        return pref.getString(Gender, null);
    }

    /**
     * The value is kept as a string, so callers must parse it. It is null until setBatMaxNum runs,
     * and null again after resetData.
     */
    public String getBatMaxNum() {
        return pref.getString(batMaxNum, null);
    }

    public String getPin() {
        return pref.getString(pin, null);
    }

    public String getPassword() {
        return pref.getString(Password, null);
    }

    public String getMarketName() {
        return pref.getString(MARKET_NAME, null);
    }

    /**
     * Shares the stored key "Mid" with setMarketId, despite the difference in capitalisation
     * between the two method names.
     */
    public String getMarketID() {
        return pref.getString(MARKET_ID, null);
    }

    public String getAuth() {
        return pref.getString(AUTH, null);
    }

    public String getMob() {
        return pref.getString(MOB, null);
    }

    public String getBetType() {
        return pref.getString(BETTYPE, null);
    }

    public void setBetType(String betType) {
        editor.putString(BETTYPE, betType);
        editor.commit();
    }

    public void setMob(String Mob) {
        editor.putString(MOB, Mob);
        editor.commit();
    }

    public String getURL() {
        return pref.getString(URL, null);
    }

    public void setURL(String url) {
        editor.putString(URL, url);
        editor.commit();
    }

    public void setMarketName(String MarketName) {
        editor.putString(MARKET_NAME, MarketName);
        editor.commit();
    }

    public void setMarketId(String MarketId) {
        editor.putString(MARKET_ID, MarketId);
        editor.commit();
    }

    public void setBatMaxNum(String maxNum) {
        editor.putString(batMaxNum, maxNum);
        editor.commit();
    }

    public void setLoginStatus(String loginStatus) {
        editor.putString(LoginStatus, loginStatus);
        editor.commit();
    }

    public void setPin(String Pin) {
        editor.putString(pin, Pin);
        editor.commit();
    }

    public void setUserId(String userId) {
        editor.putString(UserId, userId);
        editor.commit();
    }

    public void setFirstName(String firstName) {
        editor.putString(FirstName, firstName);
        editor.commit();
    }

    public void setUserImage(String userImage) {
        editor.putString(UserImage, userImage);
        editor.commit();
    }

    public void setCurrentLocation(String currentLocation) {
        editor.putString(CurrentLocation, currentLocation);
        editor.commit();
    }

    public void setEditUserImagePath(String editUserImagePath) {
        editor.putString(EditUserImagePath, editUserImagePath);
        editor.commit();
    }

    public void setGender(String gender) {
        editor.putString(Gender, gender);
        editor.commit();
    }

    public void setPassword(String password) {
        editor.putString(Password, password);
        editor.commit();
    }

    public void setUserName(String userName) {
        editor.putString(USERNAME, userName);
        editor.commit();
    }

    public void setAuth(String auth) {
        editor.putString(AUTH, auth);
        editor.commit();
    }
}
