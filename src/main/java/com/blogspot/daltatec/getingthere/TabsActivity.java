/*
 * A base screen that inflates the shared tab layout, puts the adapter from its subclass into the
 * ViewPager and links the TabLayout to that pager. Subclasses only choose the adapter.
 */
package com.blogspot.daltatec.getingthere;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

/**
 * A drawer screen with tabs above a view pager; each subclass hands in its pager adapter.
 */
public abstract class TabsActivity extends AppCompatActivity {

    /**
     * Called once per onCreate, after the layout is set. It should return a new adapter built on
     * getSupportFragmentManager.
     */
    protected abstract FragmentPagerAdapter createPagerAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);

        ViewPager pagerView = findViewById(R.id.container);
        pagerView.setAdapter(createPagerAdapter());

        TabLayout tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager builds the tabs from the adapter's getPageTitle, so the adapter must
        // already be set on the pager.
        tabLayout.setupWithViewPager(pagerView);
    }
}
