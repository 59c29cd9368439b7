/*
 * Room entity for table config_info, keyed by id. keyNo is required, while the value, caption and
 * created and updated timestamps are nullable strings set after construction.
 */
package cn.galnovia.network.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "config_info")
data class ConfigInfo (
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String,
    @ColumnInfo(name = "key_no")
    var keyNo: String
) {
    @ColumnInfo(name="key_value")
    var keyValue: String? = null
    @ColumnInfo(name = "caption")
    var caption: String? = null
    @ColumnInfo(name = "created_at")
    var createdAt: String? = null
    @ColumnInfo(name = "updated_at")
    var updatedAt: String? = null
}
