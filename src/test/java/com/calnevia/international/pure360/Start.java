package com.calnevia.international.pure360;

import com.calnevia.international.pure360.backend.BackendServer;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.network.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The program's start (README, "Start"): the backend stand-in on a loopback port, the app's
 * server setting pointed at it, then the app launched from its launcher icon under Robolectric.
 * A first start asks two questions, answered as a new user would: the privacy notice is accepted
 * and the first city is picked. It prints the visible texts of the screen it reaches and draws
 * that screen into target/start.png. Not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {

    @Test
    public void start() throws Exception {
        AppPreferences.getInstance().setServerUrl(BackendServer.start());
        ApiClient.reset();
        try {
            AppRunner app = AppRunner.launch();
            if (app.isShown(R.id.btnYes)) {
                System.out.println("privacy notice: " + app.visibleTexts() + " -> Yes");
                app.click(R.id.btnYes);
            }
            if (app.choices() != null) {
                System.out.println("city: " + app.visibleTexts() + " -> the first");
                app.choose(0);
            }
            System.out.println("=== " + app.current().getClass().getSimpleName());
            for (String text : app.visibleTexts()) {
                System.out.println(text);
            }
            app.writePng(new File("target/start.png"));
            System.out.println("=== drawn into target/start.png");
        } finally {
            BackendServer.stop();
        }
    }
}
