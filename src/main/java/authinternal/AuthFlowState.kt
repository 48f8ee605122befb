/*
 * Holds one credential of any type, possibly null, fixed at construction.
 */
package authinternal

class AuthFlowState(val credential: Any?)
