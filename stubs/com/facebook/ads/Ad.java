// Stand-in for Meta Audience Network Ad: any ad object.
package com.facebook.ads;

public interface Ad {
}
