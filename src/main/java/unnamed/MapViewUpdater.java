/*
 * Update callback that refreshes one map widget chosen by kind: a compass, a scale bar or a zoom
 * control. Each widget re-reads its own map reference and is refreshed only when that reference is
 * set.
 */
package unnamed;

import com.naver.maps.map.NaverMap;
import com.naver.maps.map.widget.CompassView;
import com.naver.maps.map.widget.ScaleBarView;
import com.naver.maps.map.widget.ZoomControlView;

public final class MapViewUpdater implements MapUpdateListener {
    /**
     * 0, 1 and 2 select the compass, scale bar and zoom control, and target must match that kind's
     * cast. Other values reach the default case.
     */
    public final byte kind;
    public final Object target;

    public MapViewUpdater(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onUpdate(int reason) {
        switch(this.kind) {
            case 0: {
                CompassView compassView = (CompassView)this.target;
                NaverMap map = compassView.j;
                if(map != null) {
                    compassView.b(map);
                }

                return;
            }
            case 1: {
                ScaleBarView scaleBarView = (ScaleBarView)this.target;
                NaverMap map = scaleBarView.r;
                if(map != null) {
                    scaleBarView.b(map);
                }

                return;
            }
            case 2: {
                ZoomControlView zoomControlView = (ZoomControlView)this.target;
                NaverMap map = zoomControlView.m;
                if(map != null) {
                    zoomControlView.c(map);
                }

                return;
            }
            default: {
                // For any reason other than -3, the target is cast to StyledAttributes and
                // null-checked, and nothing else happens. The other cases ignore reason.
                if(reason != -3) {
                    ((StyledAttributes)this.target).getClass();
                }

                return;
            }
        }
    }
}
