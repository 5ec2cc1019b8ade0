// Stand-in for the ali auth SDK's login session (com.ali.auth.third.core.model.Session).
package com.ali.auth.third.core.model;

public class Session {
}
