// The device's part under Robolectric (the host): media info for the click sound, so that
// MediaPlayer.create(context, R.raw.click) gives a player that can start.
package stubsite;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.jalsavio.android.baseballmaster.R;

public class Device {
	public static void prepare() {
		ShadowMediaPlayer.addMediaInfo(
				DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.click),
				new ShadowMediaPlayer.MediaInfo(100, 0));
	}
}
