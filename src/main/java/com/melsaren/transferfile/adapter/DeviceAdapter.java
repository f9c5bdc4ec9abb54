/*
 * Shows the discovered Wi-Fi Direct peers by name in a RecyclerView and reports the device of a
 * tapped row to an OnDeviceClickListener. The list is held by reference, so its owner changes it
 * in place and calls notifyDataSetChanged.
 */
package com.melsaren.transferfile.adapter;

import android.net.wifi.p2p.WifiP2pDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaren.transferfile.R;

import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder> {

    /**
     * The list is not copied: changes made by the caller show up after a notify call.
     */
    private List<WifiP2pDevice> deviceList;
    private OnDeviceClickListener onDeviceClickListener;

    public DeviceAdapter(List<WifiP2pDevice> deviceList, OnDeviceClickListener onDeviceClickListener) {
        this.deviceList = deviceList;
        this.onDeviceClickListener = onDeviceClickListener;
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeviceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.device_recyclerview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        final WifiP2pDevice device = deviceList.get(position);
        holder.tvDeviceName.setText(device.deviceName);
        // The click handler captures the device bound at this position and is replaced each time
        // the holder is rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeviceClickListener.onDeviceClick(device);
            }
        });
    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        TextView tvDeviceName;

        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDeviceName = itemView.findViewById(R.id.tv_device_name);
        }
    }

    /**
     * Implemented by the screen that owns the adapter; it receives the device whose row was
     * tapped.
     */
    public interface OnDeviceClickListener {
        void onDeviceClick(WifiP2pDevice device);
    }
}
