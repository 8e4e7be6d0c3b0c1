// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth): a signed-in user.
package com.google.firebase.auth;

public abstract class FirebaseUser {
}
