/*
 * Groups a user, additional user info and a credential; any may be null.
 */
package authinternal

class SignInResult(val user: Any?, val additionalUserInfo: Any?, val credential: Any?)
