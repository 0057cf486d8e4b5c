# Stands in for the wallpaper download server (the app's URL_PREFIX): serves plain one-colour
# placeholder wallpapers led_wallpaper_0.png ... led_wallpaper_8.png at
# http://127.0.0.1:8765/wallpapers/ for the collection screen's FileDownloadService.
# Start: python3 stubs/wallpaper-server/serve.py
import http.server
import struct
import zlib

COLOURS = [(0xE5, 0x39, 0x35), (0xFB, 0x8C, 0x00), (0xFD, 0xD8, 0x35), (0x43, 0xA0, 0x47), (0x00, 0xAC, 0xC1),
           (0x1E, 0x88, 0xE5), (0x5E, 0x35, 0xB1), (0xD8, 0x1B, 0x60), (0x6D, 0x4C, 0x41)]


def png(rgb, width=360, height=640):
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    row = b"\x00" + bytes(rgb) * width
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(row * height)) + chunk(b"IEND", b""))


FILES = {"/wallpapers/led_wallpaper_%d.png" % i: png(c) for i, c in enumerate(COLOURS)}


class Handler(http.server.BaseHTTPRequestHandler):
    def do_GET(self):
        body = FILES.get(self.path)
        if body is None:
            self.send_error(404)
            return
        self.send_response(200)
        self.send_header("Content-Type", "image/png")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    print("Serving placeholder wallpapers at http://127.0.0.1:8765/wallpapers/")
    http.server.ThreadingHTTPServer(("127.0.0.1", 8765), Handler).serve_forever()
