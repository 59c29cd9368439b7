/*
 * Opens the customer service screen from the home screen's entry and checks that its web view
 * loads the ShangQiao page under the backend's API base URL.
 */
package cn.galnovia.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import app.ids2.ViewIds;
import cn.galnovia.app.AppTestBase;
import cn.galnovia.ui.CustomerServiceCenterWebView;

import org.junit.Test;

/** The customer service page, from the home tab's entry: the web page named by the ShangQiao config row. */
public class CustomerServiceCenterActivityTest extends AppTestBase {

    @Test
    public void opensTheConfiguredPage() {
        Activity main = launchMain();
        main.findViewById(ViewIds.iv_action5).performClick();
        CustomerServiceCenterActivity service = (CustomerServiceCenterActivity) startNext(main);
        CustomerServiceCenterWebView view = service.findViewById(ViewIds.customer_service_center_web_view);
        // The web view's `agentWeb` is created asynchronously, so the test waits for it before
        // reading the loaded URL.
        waitFor(() -> view.agentWeb != null);
        WebView web = view.agentWeb.getWebCreator().getWebView();
        assertEquals(backend.apiBaseUrl() + "pages/ShangQiao", shadowOf(web).getLastLoadedUrl());
    }
}
