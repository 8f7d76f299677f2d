/** Stand-in for BadgeView (q.rorbin:badgeview, not served): a number badge bound to a target view; setters chain. */
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    Badge bindTarget(View view);

    /** Offsets from the gravity's edges, in dp when isDpValue, else in px. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /** Gravity.START / END / TOP / BOTTOM / CENTER combinations; END | TOP by default. */
    Badge setBadgeGravity(int gravity);

    /** 0 hides the badge; above 99 shows "99+". */
    Badge setBadgeNumber(int badgeNum);

    int getBadgeNumber();
}
