package com.eltevio.dgc.util;

import com.eltevio.dgc.util.user.UserManager;

public class AuthUtil {

    /**
     * User levels -2 and 0 administer the authentication channels.
     */
    public static boolean isAuthAdmin() {
        int level = UserManager.getInstance().getUserLevel();
        return level == -2 || level == 0;
    }

    /**
     * Administrators are not themselves certified, so their own entries do not lock the apply
     * button.
     */
    public static boolean isAuthCheckDisabled() {
        return isAuthAdmin();
    }
}
