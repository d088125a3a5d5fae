package app.pay;

public interface PayCallback {
    void onCatelogSelected(String id);

    void onServiceSelected(String id);

    void onBackPressed();

}
