package selection

import com.velnetia.talbevan.model.device.Device

/**
 * A device row of the employee filter (item_device_filter).
 */
class DeviceSelectViewModel(@JvmField val device: Device)
