package app.listener;

public interface ActionListener {

    void onChanged2();
}
