/*
 * Lets the user pick a city to add: a three-column grid of hot cities is shown by default, and
 * typing switches to a list of place suggestions. CitySelectPresenter handles loading, searching
 * and saving, and this activity serves as its CitySelectView through setHotCityList,
 * setCitySearchSuggest, requestPermission, sendAndJump and getSearchKey. Picking a hot city or a
 * suggestion passes the address to the presenter; sendAndJump and each path where location
 * permission ends up granted open MainActivity and finish this screen.
 */
package cn.evberex.myforecast.location;

import android.Manifest;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.evberex.myforecast.R;
import cn.evberex.myforecast.base.event.EventCodes;
import cn.evberex.myforecast.base.AppBaseActivity;
import cn.evberex.myforecast.base.event.AddressEvent;
import cn.evberex.myforecast.base.model.IndexAddress;
import cn.evberex.myforecast.location.adapter.HotCityAdapter;
import cn.evberex.myforecast.location.adapter.SuggestAdapter;
import cn.evberex.myforecast.location.presenter.CitySelectPresenter;
import cn.evberex.myforecast.location.view.CitySelectView;
import cn.evberex.myforecast.main.MainActivity;

import com.amap.api.services.help.Tip;
import com.dalnotra.easyuse.event.EventApi;
import com.dalnotra.easyuse.router.Router;
import com.dalnotra.easyuse.util.AppInfo;
import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.ImmersionUtils;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ResUtils;
import com.dalnotra.easyuse.util.ToastUtils;
import com.dalnotra.easyuse.util.ViewGroupUtils;
import com.dalnotra.easyuse.util.permission.PermissionCallback;
import com.dalnotra.easyuse.util.permission.PermissionUtils;
import com.dalnotra.easyuse.widget.title.TitleLayoutView;

import java.util.List;

public class CityAddActivity extends AppBaseActivity implements CitySelectView {
    @BindView(R.id.title_layout)
    TitleLayoutView titleLayout;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.tv_hot_text)
    TextView tvHotText;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.rv_address_suggest)
    RecyclerView rvAdressSuggest;
    @BindView(R.id.fl_ad_container)
    FrameLayout mFlAdContainer;

    private HotCityAdapter hotCityAdapter;
    private CitySelectPresenter presenter;
    private SuggestAdapter suggestAdapter;

    /**
     * Set only when the user is sent to the app settings after a permanent denial, so that
     * onResume can pick up a grant made there.
     */
    private boolean awaitingLocationPermission = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_add;
    }

    /**
     * Request code for the location permission; onRequestPermissionsResult forwards only results
     * that carry this code.
     */
    public static final int PERMISSION_REQ = 1024;
    private static final String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION};

    @Override
    protected void onViewReady() {
        titleLayout.setCenterText("添加城市");
        ImmersionUtils.fitStatusBar(titleLayout);

        // Created before the listeners below, all of which call into it.
        presenter = new CitySelectPresenter(this);

        hotCityAdapter = new HotCityAdapter();
        hotCityAdapter.setListener(new HotCityAdapter.OnHotCitySelectedListener() {
            @Override
            public void onSelected(IndexAddress address) {
                presenter.selectCity(address);
            }
        });
        rvAddress.setAdapter(hotCityAdapter);
        rvAddress.setLayoutManager(new GridLayoutManager(getContext(), 3));

        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogUtils.log("#onEditorAction");
                presenter.searchCities();
                // Returning false also lets the default editor action handling run.
                return false;
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the input returns to the hot city view; passing null keeps the
                // adapter's current cities, because setHotCityList only replaces data for a
                // non-empty list.
                if(TextUtils.isEmpty(s.toString())){
                    setHotCityList(null);
                }
                else{
                    // searchCities takes no argument; the current input is exposed through
                    // getSearchKey.
                    presenter.searchCities();
                }
            }
        });
        presenter.loadHotCities();

        suggestAdapter = new SuggestAdapter();
        suggestAdapter.setListener(new SuggestAdapter.OnTipSelectedListener() {
            @Override
            public void onSelected(Tip tip) {

                // Both the district text and the point feed the address below, so a suggestion
                // lacking either is rejected with a toast.
                if (TextUtils.isEmpty(tip.getDistrict()) || tip.getPoint() == null) {
                    ToastUtils.show("地址无效");
                    return;
                }
                IndexAddress address = new IndexAddress();
                address.name = tip.getName();
                try {
                    // The district text is split around the first province and city markers: for
                    // "AAA省BBB市CCC区", provinceIndex is 3 and cityIndex becomes 8, so city is
                    // "BBB市" and district is "CCC区". With neither marker, city is empty and
                    // district keeps the whole text. A province marker without a city marker gives
                    // substring(4, 0), which throws and is handled by the catch.
                    String ptcName = tip.getDistrict();
                    int provinceIndex = ptcName.indexOf("省");
                    int cityIndex = ptcName.indexOf("市");
                    cityIndex += 1;
                    String city = ptcName.substring(provinceIndex + 1, cityIndex);
                    String district = tip.getDistrict();
                    // When the text ends at the city marker, district stays the full district
                    // text.
                    if (ptcName.length() > cityIndex) {
                        district = ptcName.substring(cityIndex);
                    }
                    address.city = city;
                    address.district = district;
                    address.cityKey = tip.getName() + address.district;
                }catch (Exception e){
                    LogUtils.log(e.getMessage());
                    // On failure only cityKey is set, from the name plus the raw district text;
                    // city and district stay unset.
                    address.cityKey = address.name + tip.getDistrict();
                }
                // The coordinates are copied after the try block, so they are set on both paths.
                address.longitude = tip.getPoint().getLongitude();
                address.latitude = tip.getPoint().getLatitude();

                presenter.saveAndSelectCity(address);
            }
        });
        rvAdressSuggest.setAdapter(suggestAdapter);
        rvAdressSuggest.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

    }

    @Override
    public String getSearchKey() {
        // Returns the raw input, without trimming.
        return etInput.getText().toString();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQ) {
            PermissionUtils.handleResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (awaitingLocationPermission && PermissionUtils.hasPermissions(this, locationPermissions)) {
            // The flag is cleared first so this jump runs only once per settings visit.
            awaitingLocationPermission = false;
            EventApi.postCode(EventCodes.relocate);
            Router.getInstance().open(getContext(), MainActivity.class);
            finish();
        }
    }

    @Override
    public void requestPermission() {
        // onGranted posts the relocate event, opens MainActivity and finishes; the denied and
        // cancel paths only show a toast and leave this screen open.
        PermissionUtils.request(this, PERMISSION_REQ, ResUtils.getString(R.string.permission_declare), locationPermissions, new PermissionCallback() {
            @Override
            public void onGranted(boolean isIgnore) {
                EventApi.postCode(EventCodes.relocate);
                Router.getInstance().open(getContext(), MainActivity.class);
                finish();
            }

            @Override
            public void onDenied(@NonNull List<String> permanentlyDenied) {
                ToastUtils.show("需要权限才能更获取定位");
            }

            @Override
            public void onPermanentlyDenied(@NonNull List<String> permanentlyDenied) {
                ToastUtils.show("请找到" + AppInfo.getAppName(getContext()) + ",打开定位权限");
                // Set before opening the settings screen, so the check in onResume can act when
                // the user returns.
                awaitingLocationPermission = true;
                AppInfo.openAppSettings();
            }

            @Override
            public void onCancel() {
                ToastUtils.show("需要权限才能更获取定位");
            }
        });
    }

    @Override
    public void sendAndJump(boolean isLocation, IndexAddress address) {
        // Marks the address selected before posting it, so receivers of the AddressEvent see
        // isSelected set to true.
        address.isSelected = true;
        // send notify.
        EventApi.postMessage(new AddressEvent(isLocation, address));
        // start main activity.
        Router.getInstance().open(this, MainActivity.class);
        this.finish();
    }

    @Override
    public void setCitySearchSuggest(List<Tip> tips) {
        // Suggestions replace the hot city header and grid; an empty or null list leaves the
        // previously shown tips in place.
        ViewGroupUtils.show(rvAdressSuggest);
        ViewGroupUtils.hide(tvHotText, rvAddress);

        if (!CollectionUtils.isEmpty(tips)) {
            suggestAdapter.setTips(tips);
        }
    }

    @Override
    public void setHotCityList(List<IndexAddress> addressList) {
        // Shows the hot city header and grid again; an empty or null list keeps the cities already
        // in the adapter.
        ViewGroupUtils.show(tvHotText, rvAddress);
        ViewGroupUtils.hide(rvAdressSuggest);

        if (!CollectionUtils.isEmpty(addressList)) {
            hotCityAdapter.setCities(addressList);
        }
    }
}
