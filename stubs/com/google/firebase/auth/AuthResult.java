// Stand-in for com.google.firebase.auth.AuthResult (firebase-auth): the outcome of a sign-in.
package com.google.firebase.auth;

public interface AuthResult {
}
