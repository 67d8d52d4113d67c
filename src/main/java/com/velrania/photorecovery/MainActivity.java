/*
 * Main screen: two tabs for the home and more fragments in a ViewPager tied to a TabLayout, plus a
 * toolbar menu. The menu offers rating, sharing and a privacy policy page opened through an
 * ACTION_VIEW intent. Destroying the screen wipes the shared ImageScanner results and resets the
 * background timestamp.
 */
package com.velrania.photorecovery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.velrania.photorecovery.core.AppUtils;
import com.velrania.photorecovery.core.ImageScanner;
import com.tellelia.recovery.binding.MainBaseBinding;
import com.photo.recovery.restore.deleted.photos.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainBaseBinding> {
    private FragmentListAdapter pagerAdapter;

    /**
     * Tab order follows list order: index 0 is home and index 1 is more. The icons are set after
     * setupWithViewPager because that call rebuilds the tabs from the adapter.
     */
    private void setupPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new MoreFragment());
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);

        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // With only two pages, a limit of 1 keeps both fragments alive while the user switches
        // between them.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.tabLayout.getTabAt(0).setIcon(R.drawable.ic_home1);
        binding.tabLayout.getTabAt(1).setIcon(R.drawable.ic_more1);
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        setupPager();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_rate_us:
                AppUtils.openRateUs(this);
                return true;
            case R.id.menu_share_us:
                AppUtils.shareApp(this);
                return true;
            case R.id.menu_privacy_police:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://203.0.113.10/privacy_policy.html")));
                return true;
        }
        return super.onMenuItemClick(item);
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.includedTitle.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.app_name);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onBeforeInit() {
    }

    @Override
    protected void onAfterInit() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated toolbar menu visible.
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RecoveryApplication.getInstance().clearBackgroundTime();
        // Clears the scan results that the category screen reads, so a later scan starts from an
        // empty state.
        ImageScanner.getInstance().clear();
    }
}
