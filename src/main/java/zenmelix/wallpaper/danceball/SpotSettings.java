package zenmelix.wallpaper.danceball;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;

public class SpotSettings {
	public static void setSpotSettings(PreferenceActivity ctx, String lwp, PreferenceScreen root) {
		PreferenceCategory launchPrefCat = new PreferenceCategory(ctx);
		launchPrefCat.setTitle("Other Examplesoft Live Wallpapers");
		launchPrefCat.setLayoutResource(R.layout.my_preference_category_2);
		// The category is added to root before it gets children, since a preference group has its
		// preference manager only once it is attached.
		root.addPreference(launchPrefCat);

		// A PreferenceScreen that has an intent fires that intent when clicked, which makes it
		// work as a plain link entry.
		PreferenceScreen funnyFountain = ctx.getPreferenceManager()
				.createPreferenceScreen(ctx);
		funnyFountain.setIntent(new Intent(Intent.ACTION_VIEW, Uri
				.parse("market://details?id=zenmelix.wallpaper.funnyfountain")));
		funnyFountain.setTitle("Funny Fountain");
		funnyFountain.setSummary("Funny Fountain Live Wallpaper (Free)");
		launchPrefCat.addPreference(funnyFountain);

		// Other applications
		PreferenceCategory appPrefCat = new PreferenceCategory(ctx);
		appPrefCat.setTitle("Other Examplesoft Applications");
		appPrefCat.setLayoutResource(R.layout.my_preference_category_2);
		// As above, the category goes into root before the entries are added to it.
		root.addPreference(appPrefCat);

		PreferenceScreen nickyGreetings = ctx.getPreferenceManager()
				.createPreferenceScreen(ctx);
		nickyGreetings.setIntent(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=zenmelix.app.nickygreetingspro")));
		nickyGreetings.setTitle("Nicky Greetings Pro");
		nickyGreetings
				.setSummary("Create your custom greeting cards for every recurrence and share them with your friends");
		// Entries appear in the order they are added, each under its own category.
		appPrefCat.addPreference(nickyGreetings);

		PreferenceScreen nickyPaintPro = ctx.getPreferenceManager()
				.createPreferenceScreen(ctx);
		nickyPaintPro.setIntent(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=zenmelix.app.nickypaintpro")));
		nickyPaintPro.setTitle("Nicky Paint Pro");
		nickyPaintPro.setSummary("Make nice drawings and modify your photos");
		appPrefCat.addPreference(nickyPaintPro);

		// Same pattern as the entries above: an ACTION_VIEW intent on a market details URI, a
		// title and a summary.
		PreferenceScreen nickyValentine = ctx.getPreferenceManager()
				.createPreferenceScreen(ctx);
		nickyValentine
				.setIntent(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://details?id=zenmelix.app.nickygreetingsvalentine")));
		nickyValentine.setTitle("Nicky Greetings Valentine");
		nickyValentine
				.setSummary("Use Nicky Greetings Valentine to customize your Valentine's day greeting cards (Free)");
		appPrefCat.addPreference(nickyValentine);
	}

}
