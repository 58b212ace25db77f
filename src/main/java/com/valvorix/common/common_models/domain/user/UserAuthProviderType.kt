/*
 * Lists the sign-in provider kinds a user may have; UNKNOWN is UserInfoModel's default.
 */
package com.valvorix.common.common_models.domain.user

enum class UserAuthProviderType {
    APPLE,
    FACEBOOK,
    FIREBASE_EMAIL_LINK,
    FIREBASE_EMAIL_PASSWORD,
    FIREBASE_PHONE,
    GOOGLE,
    UNKNOWN;
}
